/*
 * Runs one pass through the factory with a home path in args[0] and an inventory pointer in
 * args[1]. It looks up home operations and the central inventory, then records a modified file on
 * an inventory component and builds a PatchInfo from it. If DirectoryProvider is the provider
 * found, it answers both lookups and accepts any existing directory as a home. A missing provider
 * for the home is reported and the run goes on, while other HomeOperationsException failures leave
 * main.
 */
import java.io.File;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import oracle.glcm.common.inventory.api.CentralInventory;
import oracle.glcm.opatch.common.api.ComponentCheckResult;
import oracle.glcm.opatch.common.api.PatchSubType;
import oracle.glcm.opatch.common.api.install.FileState;
import oracle.glcm.opatch.common.api.install.HomeOperations;
import oracle.glcm.opatch.common.api.install.HomeOperationsException;
import oracle.glcm.opatch.common.api.install.HomeOperationsFactory;
import oracle.glcm.opatch.common.api.install.HomeOperationsProviderNotFoundException;
import oracle.glcm.opatch.common.api.install.HomeOperationsServiceProvider;
import oracle.glcm.opatch.common.api.install.InventoryComponentInfo;
import oracle.glcm.opatch.common.api.install.PatchInfo;

/**
 * Reaches a home and a central inventory through a provider of its own, then builds a PatchInfo.
 */
public class HomeOperationsExample
{
    /**
     * The caller's part: supports a home that is a directory.
     */
    public static class DirectoryProvider implements HomeOperationsServiceProvider
    {
        public boolean isHomeSupported(String oraHome)
        {
            // Accepts only a path naming an existing directory: File.isDirectory is false for
            // regular files and for missing paths, and a null home throws NullPointerException.
            return new File(oraHome).isDirectory();
        }

        public HomeOperations getHomeOperationsInstance(String oraHome)
        {
            return new HomeOperations()
            {
            };
        }

        public CentralInventory getCentralInventoryInstance(String oraInstPtr)
        {
            return new CentralInventory()
            {
            };
        }
    }

    @SuppressWarnings("deprecation")
    public static void main(String[] args) throws HomeOperationsException
    {
        HomeOperationsFactory factory = HomeOperationsFactory.getInstance();
        try
        {
            // The launcher compiles this file in memory, so only this class's own loader can load
            // DirectoryProvider; the factory keeps the providers found with it.
            System.out.println("Home operations: " + factory
                    .getHomeOperations(args[0], HomeOperationsExample.class.getClassLoader())
                    .getClass().getName());
        } catch (HomeOperationsProviderNotFoundException e)
        {
            // Raised when no registered provider accepts args[0], for example a path that is not a
            // directory when DirectoryProvider is the one found; the run then continues to the
            // inventory lookup.
            System.out.println("Not found: " + e.getMessage());
        }
        CentralInventory inventory = factory.getCentralInventory(args[1]);
        System.out.println("Central inventory for " + args[1] + " answered: " + (inventory != null));

        InventoryComponentInfo changed = factory.getInventoryComponentInfo("core", "19.0", null,
                InventoryComponentInfo.Action.PATCH);
        // Paths.get joins the parts with the platform separator, so a home of home becomes
        // home/lib/core.so on Unix; that path is listed under MODIFIED, whose list is created on
        // this first add.
        changed.addAffectedFile(FileState.MODIFIED, Paths.get(args[0], "lib", "core.so"));
        PatchInfo patchInfo = factory.getPatchInfoWithPaths("1001", "1001-1",
                PatchSubType.ONE_OFF,
                Collections.singletonMap(factory.getComponentInfo("core", "19.0"),
                        ComponentCheckResult.INSTALLED),
                changed.getAffectedFilePaths(), false, Arrays.asList("2001", "2002"), "Example",
                null, null, null);
        // getAffectedFiles converts the stored paths to File on each call, so the output reads
        // like "affected files: {MODIFIED=[home/lib/core.so]}", and the bug list prints as [2001,
        // 2002].
        System.out.println("Patch " + patchInfo.getPatchId() + " fixes " + patchInfo.getBugList()
                + ", affected files: " + patchInfo.getAffectedFiles());
    }
}
