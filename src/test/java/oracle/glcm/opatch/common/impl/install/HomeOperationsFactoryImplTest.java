/*
 * Checks the value objects that the default factory creates through the HomeOperationsFactory API.
 * It covers the defaults filled in by the shorter overloads, conversion between File and Path
 * forms in PatchInfo and InventoryComponentInfo, and builder behavior. Each test builds fresh
 * objects, so the tests share nothing but the factory.
 */
package oracle.glcm.opatch.common.impl.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;

import oracle.glcm.opatch.common.api.ComponentCheckResult;
import oracle.glcm.opatch.common.api.PatchSubType;
import oracle.glcm.opatch.common.api.install.ComponentInfo;
import oracle.glcm.opatch.common.api.install.FileState;
import oracle.glcm.opatch.common.api.install.HomeOperationsFactory;
import oracle.glcm.opatch.common.api.install.InventoryComponentInfo;
import oracle.glcm.opatch.common.api.install.PatchInfo;
import oracle.glcm.opatch.common.api.install.VersionInfo;

public class HomeOperationsFactoryImplTest
{
    private final HomeOperationsFactory _factory = HomeOperationsFactory.getInstance();

    @Test
    public void componentInfoDefaultsPatchLevelAndSortOrder()
    {
        // The two-argument overload is expected to fill in a null patch level and a sort order of
        // 0.
        ComponentInfo info = _factory.getComponentInfo("core", "19.0");
        assertEquals("core", info.getName());
        assertEquals("19.0", info.getVersion());
        assertNull(info.getPatchLevel());
        assertEquals(0, info.getSortOrder());
    }

    @Test
    public void versionInfoKeepsStringAndFlags()
    {
        VersionInfo info = _factory.getVersionInfo("19.3.0", true, false);
        assertEquals("19.3.0", info.getVersion());
        assertTrue(info.isWithPrefix());
        assertFalse(info.isWithFullPrefix());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void patchInfoShowsFilesAndPathsInBothViews()
    {
        Calendar applied = Calendar.getInstance();
        // File input: because the stored form is Path, getAffectedPaths is expected to return
        // lib/a.so converted. The last argument is the applied date, returned as the same Calendar
        // object.
        PatchInfo fromFiles = _factory.getPatchInfo("1", "u1", PatchSubType.ONE_OFF, null,
                Collections.singletonMap(FileState.NEW, Arrays.asList(new File("lib/a.so"))),
                false, null, "d", null, null, null, applied);
        assertEquals(Arrays.asList(Paths.get("lib/a.so")),
                fromFiles.getAffectedPaths().get(FileState.NEW));
        assertSame(applied, fromFiles.getAppliedDate());

        // Path input is read back through the deprecated File view as bin/b converted to File;
        // this overload takes no applied date, so the date stays null.
        PatchInfo fromPaths = _factory.getPatchInfoWithPaths("2", "u2", PatchSubType.BUNDLE, null,
                Collections.singletonMap(FileState.DELETED, Arrays.asList(Paths.get("bin/b"))),
                true, null, "d", null, null, null);
        assertEquals(Arrays.asList(new File("bin/b")),
                fromPaths.getAffectedFiles().get(FileState.DELETED));
        assertNull(fromPaths.getAppliedDate());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void builderKeepsLaterAffectedValueAndJavaDefaults()
    {
        // affectedPaths and then affectedFiles write the same field, so the later MODIFIED=[y]
        // replaces NEW=[x] entirely rather than merging with it.
        PatchInfo info = _factory.getPatchInfoBuilder()
                .affectedPaths(Collections.singletonMap(FileState.NEW,
                        Arrays.asList(Paths.get("x"))))
                .affectedFiles(Collections.singletonMap(FileState.MODIFIED,
                        Arrays.asList(new File("y")))).build();
        assertEquals(Collections.singletonMap(FileState.MODIFIED, Arrays.asList(Paths.get("y"))),
                info.getAffectedPaths());
        // Setters that are never called leave Java defaults: a null list and a false flag.
        assertNull(info.getInventoryComponents());
        assertFalse(info.isMetaDataPatch());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void inventoryComponentKeepsFileAndPathFormsTogether()
    {
        InventoryComponentInfo info = _factory.getInventoryComponentInfo("core", "19.0", "p1",
                InventoryComponentInfo.Action.PATCH);
        Path path = Paths.get("lib/a.so");
        File file = new File("lib/b.so");
        info.addAffectedFile(FileState.MODIFIED, path);
        // Mixing forms: a File added after a Path lands in the same MODIFIED list, after the Path,
        // because both calls end in the Path overload.
        info.addAffectedFile(FileState.MODIFIED, file);
        info.addAffectedFile(FileState.NEW, file);
        // The order of adds is kept: both views show [lib/a.so, lib/b.so], each converted from the
        // one stored list.
        assertEquals(Arrays.asList(path, file.toPath()),
                info.getAffectedFilePaths().get(FileState.MODIFIED));
        assertEquals(Arrays.asList(path.toFile(), file),
                info.getAffectedFiles().get(FileState.MODIFIED));
        // The same file may be listed under several states, and NEW holds only what was added to
        // it.
        assertEquals(Arrays.asList(file), info.getAffectedFiles().get(FileState.NEW));

        info.addBackupFile(path, Paths.get("bak/a.so"));
        info.addBackupFile(file, new File("bak/b.so"));
        // A backup added as File is read back by its Path key, and one added as Path is read back
        // by its File key; the two distinct originals give two entries.
        assertEquals(Paths.get("bak/b.so"), info.getBackupFilePaths().get(file.toPath()));
        assertEquals(new File("bak/a.so"), info.getBackupFiles().get(path.toFile()));
        assertEquals(2, info.getBackupFiles().size());

        info.setAction(InventoryComponentInfo.Action.REMOVE);
        info.setComponentCheckResult(ComponentCheckResult.VERSION_MISMATCH);
        // Action and check result are plain mutable fields: the setters replace the constructor's
        // PATCH and the initial null.
        assertTrue(info.getAction().isRemove());
        assertEquals(ComponentCheckResult.VERSION_MISMATCH, info.getComponentCheckResult());
    }
}
