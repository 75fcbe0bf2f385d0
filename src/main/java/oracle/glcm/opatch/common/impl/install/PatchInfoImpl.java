/*
 * Carries a patch's identity, components, affected files, bug and prerequisite lists and applied
 * date, read through plain getters. Values arrive only through the nested Builder, which writes
 * them straight into the private fields of its own instance. The getters return the stored objects
 * as they are, except getAffectedFiles, which converts. Fields that are never set stay at Java
 * defaults: null for objects and false for the two flags.
 */
package oracle.glcm.opatch.common.impl.install;

import java.io.File;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.glcm.opatch.common.api.ComponentCheckResult;
import oracle.glcm.opatch.common.api.PatchSubType;
import oracle.glcm.opatch.common.api.install.ComponentInfo;
import oracle.glcm.opatch.common.api.install.FileState;
import oracle.glcm.opatch.common.api.install.InventoryComponentInfo;
import oracle.glcm.opatch.common.api.install.PatchInfo;

/**
 * Filled by its Builder; affected files are kept as Paths and shown in both forms.
 */
public class PatchInfoImpl implements PatchInfo, Cloneable
{
    private String _patchId;

    private String _patchUpi;

    private PatchSubType _patchSubType;

    private Map<ComponentInfo, ComponentCheckResult> _patchComponents;

    private List<InventoryComponentInfo> _inventoryComponents;

    /**
     * Stored form of the affected files; it stays null until the builder sets it, and the File
     * view then returns null too.
     */
    private Map<FileState, List<Path>> _affectedPaths;

    private boolean _rollBack;

    private List<String> _bugList;

    private String _description;

    private List<String> _preReqs;

    private List<Locale> _languages;

    private List<String> _supersededPatches;

    /**
     * Stored as given: the Calendar is not copied, so the caller's own object is the one returned.
     */
    private Calendar _appliedDate;

    private boolean _metaDataPatch;

    public String getPatchId()
    {
        return _patchId;
    }

    public String getPatchUpi()
    {
        return _patchUpi;
    }

    public PatchSubType getPatchSubType()
    {
        return _patchSubType;
    }

    public Map<ComponentInfo, ComponentCheckResult> getPatchComponents()
    {
        return _patchComponents;
    }

    public List<InventoryComponentInfo> getInventoryComponents()
    {
        return _inventoryComponents;
    }

    @Deprecated
    public Map<FileState, List<File>> getAffectedFiles()
    {
        // Rebuilt from _affectedPaths on every call, so {DELETED=[bin/b]} as Paths gives
        // {DELETED=[File bin/b]}; changing the result leaves the stored map as it was.
        return FileMaps.convertLists(_affectedPaths, Path::toFile);
    }

    public Map<FileState, List<Path>> getAffectedPaths()
    {
        return _affectedPaths;
    }

    public boolean isRollBack()
    {
        return _rollBack;
    }

    public List<String> getBugList()
    {
        return _bugList;
    }

    public String getDescription()
    {
        return _description;
    }

    public List<String> getPreReqs()
    {
        return _preReqs;
    }

    public List<Locale> getLanguages()
    {
        return _languages;
    }

    public List<String> getSupersededPatches()
    {
        return _supersededPatches;
    }

    public Calendar getAppliedDate()
    {
        return _appliedDate;
    }

    public boolean isMetaDataPatch()
    {
        return _metaDataPatch;
    }

    /**
     * Each build returns a copy, so later setter calls do not change a PatchInfo already built.
     */
    public static class Builder implements PatchInfo.Builder
    {
        /**
         * The one instance that every setter writes to. It is never handed out, only cloned by
         * build, so the builder can keep being changed after a build.
         */
        private final PatchInfoImpl _patchInfo = new PatchInfoImpl();

        public Builder patchId(String patchId)
        {
            _patchInfo._patchId = patchId;
            return this;
        }

        public Builder patchUpi(String patchUpi)
        {
            _patchInfo._patchUpi = patchUpi;
            return this;
        }

        public Builder patchSubType(PatchSubType patchSubType)
        {
            _patchInfo._patchSubType = patchSubType;
            return this;
        }

        public Builder patchComponents(Map<ComponentInfo, ComponentCheckResult> patchComponents)
        {
            _patchInfo._patchComponents = patchComponents;
            return this;
        }

        public Builder inventoryComponents(List<InventoryComponentInfo> inventoryComponents)
        {
            _patchInfo._inventoryComponents = inventoryComponents;
            return this;
        }

        @Deprecated
        public Builder affectedFiles(Map<FileState, List<File>> affectedFiles)
        {
            // Converts into a new Path map and stores it through affectedPaths, replacing any
            // earlier value. Both setters fill the same field, so whichever runs last wins, and a
            // null map sets it back to null.
            return affectedPaths(FileMaps.convertLists(affectedFiles, File::toPath));
        }

        public Builder affectedPaths(Map<FileState, List<Path>> affectedPaths)
        {
            // Keeps the caller's map itself rather than a copy, so later changes to that map show
            // in every PatchInfo built from this builder.
            _patchInfo._affectedPaths = affectedPaths;
            return this;
        }

        public Builder rollBack(boolean rollBack)
        {
            _patchInfo._rollBack = rollBack;
            return this;
        }

        public Builder bugList(List<String> bugList)
        {
            _patchInfo._bugList = bugList;
            return this;
        }

        public Builder description(String description)
        {
            _patchInfo._description = description;
            return this;
        }

        public Builder preReqs(List<String> preReqs)
        {
            _patchInfo._preReqs = preReqs;
            return this;
        }

        public Builder languages(List<Locale> languages)
        {
            _patchInfo._languages = languages;
            return this;
        }

        public Builder supersededPatches(List<String> supersededPatches)
        {
            _patchInfo._supersededPatches = supersededPatches;
            return this;
        }

        public Builder appliedDate(Calendar appliedDate)
        {
            _patchInfo._appliedDate = appliedDate;
            return this;
        }

        public Builder metaDataPatch(boolean metaDataPatch)
        {
            _patchInfo._metaDataPatch = metaDataPatch;
            return this;
        }

        public PatchInfo build()
        {
            try
            {
                // Object.clone copies each field, so reassigning a field through a setter after
                // build leaves earlier results alone; the maps, lists and Calendar inside are
                // shared between the builder and every result.
                return (PatchInfo) _patchInfo.clone();
            } catch (CloneNotSupportedException e)
            {
                // Cannot happen while PatchInfoImpl implements Cloneable; the catch only satisfies
                // the checked exception declared by Object.clone.
                throw new IllegalStateException(e);
            }
        }
    }
}
