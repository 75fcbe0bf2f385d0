/*
 * Records, per component, the affected files, backup pairs, check result and action gathered while
 * patching. The check result starts as null and the action comes from the constructor.
 */
package oracle.glcm.opatch.common.impl.install;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.glcm.opatch.common.api.ComponentCheckResult;
import oracle.glcm.opatch.common.api.install.FileState;
import oracle.glcm.opatch.common.api.install.InventoryComponentInfo;

/**
 * Keeps affected files and backups as Paths; the deprecated File members read and write the same
 * maps.
 */
public class InventoryComponentInfoImpl extends ComponentInfoImpl implements InventoryComponentInfo
{
    /**
     * A state's list is created on the first add under that state, so a state with no files has no
     * key rather than an empty list; LinkedHashMap keeps the states in first-added order.
     */
    private final Map<FileState, List<Path>> _affectedFilePaths =
            new LinkedHashMap<FileState, List<Path>>();

    /**
     * Keeps one backup per original path: adding the same path again replaces its earlier backup.
     */
    private final Map<Path, Path> _backupFilePaths = new LinkedHashMap<Path, Path>();

    private ComponentCheckResult _componentCheckResult;

    private Action _action;

    public InventoryComponentInfoImpl(String name, String version, String patchLevel,
            Action action, int sortOrder)
    {
        super(name, version, patchLevel, sortOrder);
        _action = action;
    }

    public ComponentCheckResult getComponentCheckResult()
    {
        return _componentCheckResult;
    }

    public void setComponentCheckResult(ComponentCheckResult componentCheckResult)
    {
        _componentCheckResult = componentCheckResult;
    }

    @Deprecated
    public Map<FileState, List<File>> getAffectedFiles()
    {
        // Builds a fresh converted copy on each call, so edits to the returned map or lists never
        // reach the stored paths.
        return FileMaps.convertLists(_affectedFilePaths, Path::toFile);
    }

    public Map<FileState, List<Path>> getAffectedFilePaths()
    {
        // Returns the live map, so changes made through it alter this component's state.
        return _affectedFilePaths;
    }

    @Deprecated
    public void addAffectedFile(FileState fileState, File file)
    {
        addAffectedFile(fileState, file.toPath());
    }

    /**
     * Duplicates are kept: adding lib/a.so and then lib/b.so under MODIFIED gives
     * {MODIFIED=[lib/a.so, lib/b.so]}, and adding one path twice lists it twice.
     */
    public void addAffectedFile(FileState fileState, Path filePath)
    {
        List<Path> paths = _affectedFilePaths.get(fileState);
        if (paths == null)
        {
            paths = new ArrayList<Path>();
            _affectedFilePaths.put(fileState, paths);
        }
        paths.add(filePath);
    }

    @Deprecated
    public Map<File, File> getBackupFiles()
    {
        return FileMaps.toFiles(_backupFilePaths);
    }

    public Map<Path, Path> getBackupFilePaths()
    {
        return _backupFilePaths;
    }

    @Deprecated
    public void addBackupFile(File file, File backupFile)
    {
        addBackupFile(file.toPath(), backupFile.toPath());
    }

    public void addBackupFile(Path filePath, Path backupFilePath)
    {
        _backupFilePaths.put(filePath, backupFilePath);
    }

    public Action getAction()
    {
        return _action;
    }

    public void setAction(Action action)
    {
        _action = action;
    }
}
