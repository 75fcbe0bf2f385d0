/*
 * A mutable component record used while changing an inventory. It carries the component's check
 * result, the files it affected grouped by FileState, a mapping from each file to its backup, and
 * the action to take. Each file-related operation comes as a deprecated File form and a Path form.
 */
package oracle.glcm.opatch.common.api.install;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import oracle.glcm.opatch.common.api.ComponentCheckResult;

public interface InventoryComponentInfo extends ComponentInfo
{
    public ComponentCheckResult getComponentCheckResult();

    public void setComponentCheckResult(ComponentCheckResult componentCheckResult);

    @Deprecated
    public Map<FileState, List<File>> getAffectedFiles();

    public Map<FileState, List<Path>> getAffectedFilePaths();

    @Deprecated
    public void addAffectedFile(FileState fileState, File file);

    public void addAffectedFile(FileState fileState, Path filePath);

    @Deprecated
    public Map<File, File> getBackupFiles();

    public Map<Path, Path> getBackupFilePaths();

    @Deprecated
    public void addBackupFile(File file, File backupFile);

    public void addBackupFile(Path filePath, Path backupFilePath);

    public Action getAction();

    public void setAction(Action action);

    /**
     * Each is* helper compares by identity, which is enough because enum constants are singletons.
     */
    public enum Action
    {
        PATCH, ADD, REMOVE;

        public boolean isPatch()
        {
            return this == PATCH;
        }

        public boolean isAdd()
        {
            return this == ADD;
        }

        public boolean isRemove()
        {
            return this == REMOVE;
        }
    }
}
