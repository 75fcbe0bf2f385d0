/*
 * Describes a single patch operation: its identity, its components with their check results, its
 * inventory components, the affected files grouped by state, and details such as bugs,
 * prerequisites, languages and superseded patches. Instances are created through the nested
 * Builder, whose setters each return the builder so that calls chain before build.
 * HomeOperationsFactory's getPatchInfo methods fill it this way; they never set
 * inventoryComponents or metaDataPatch.
 */
package oracle.glcm.opatch.common.api.install;

import java.io.File;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.glcm.opatch.common.api.ComponentCheckResult;
import oracle.glcm.opatch.common.api.PatchSubType;

public interface PatchInfo
{
    public String getPatchId();

    public String getPatchUpi();

    public PatchSubType getPatchSubType();

    public Map<ComponentInfo, ComponentCheckResult> getPatchComponents();

    public List<InventoryComponentInfo> getInventoryComponents();

    /**
     * Deprecated File view of the affected files; getAffectedPaths is the Path form of the same
     * grouping.
     */
    @Deprecated
    public Map<FileState, List<File>> getAffectedFiles();

    public Map<FileState, List<Path>> getAffectedPaths();

    public boolean isRollBack();

    public List<String> getBugList();

    public String getDescription();

    public List<String> getPreReqs();

    public List<Locale> getLanguages();

    public List<String> getSupersededPatches();

    public Calendar getAppliedDate();

    public boolean isMetaDataPatch();

    /**
     * Each setter returns a Builder so that calls can be chained, and build returns the finished
     * PatchInfo.
     */
    public interface Builder
    {
        public Builder patchId(String patchId);

        public Builder patchUpi(String patchUpi);

        public Builder patchSubType(PatchSubType patchSubType);

        public Builder patchComponents(Map<ComponentInfo, ComponentCheckResult> patchComponents);

        public Builder inventoryComponents(List<InventoryComponentInfo> inventoryComponents);

        @Deprecated
        public Builder affectedFiles(Map<FileState, List<File>> affectedFiles);

        public Builder affectedPaths(Map<FileState, List<Path>> affectedPaths);

        public Builder rollBack(boolean rollBack);

        public Builder bugList(List<String> bugList);

        public Builder description(String description);

        public Builder preReqs(List<String> preReqs);

        public Builder languages(List<Locale> languages);

        public Builder supersededPatches(List<String> supersededPatches);

        public Builder appliedDate(Calendar appliedDate);

        public Builder metaDataPatch(boolean metaDataPatch);

        public PatchInfo build();
    }
}
