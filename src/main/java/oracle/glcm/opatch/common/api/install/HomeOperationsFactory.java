/*
 * Supplies the objects that operate on an installation home: one concrete factory subclass is
 * loaded reflectively by class name and kept as a shared static instance. That instance finds
 * HomeOperationsServiceProvider implementations through ServiceLoader, caches them, and hands out
 * home operations from the first provider that accepts a given home, plus a central inventory from
 * the first provider found. The shorter overloads only fill in default arguments and forward to
 * the abstract methods or to the builder that the subclass supplies. getInstance must succeed
 * before any instance method can be reached.
 */
package oracle.glcm.opatch.common.api.install;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceLoader;

import oracle.glcm.common.inventory.api.CentralInventory;
import oracle.glcm.opatch.common.api.ComponentCheckResult;
import oracle.glcm.opatch.common.api.PatchSubType;

public abstract class HomeOperationsFactory
{
    /**
     * Read once when the class initialises, so setting the system property afterwards has no
     * effect; without the property the default class name is used.
     */
    private static final String HOME_OPERATIONS_FACTORY_IMPL = System.getProperty(
            "HOME_OPERATIONS_FACTORY_IMPL",
            "oracle.glcm.opatch.common.impl.install.HomeOperationsFactoryImpl");

    /**
     * Set on the first getInstance call and returned unchanged on every later call.
     */
    private static HomeOperationsFactory _instance;

    /**
     * Provider cache for this factory instance; it is filled on the first lookup and rebuilt only
     * when a caller asks for a reload.
     */
    private List<HomeOperationsServiceProvider> _homeOperationsServiceProviders;

    public static HomeOperationsFactory getInstance()
    {
        return getInstance(null);
    }

    /**
     * The class loader matters only on the first call, while _instance is still null; later calls
     * return the existing instance whatever loader they pass, and a null loader falls back to this
     * class's own loader.
     */
    public static HomeOperationsFactory getInstance(final ClassLoader classLoader)
    {
        if (_instance == null)
        {
            ClassLoader loader = classLoader;
            if (loader == null)
            {
                loader = HomeOperationsFactory.class.getClassLoader();
            }

            try
            {
                // The named class needs a no-argument constructor and must extend this class,
                // otherwise the cast fails; any Throwable here, including a missing class, is
                // rethrown as IllegalStateException.
                _instance =
                        (HomeOperationsFactory) loader.loadClass(HOME_OPERATIONS_FACTORY_IMPL)
                                .newInstance();
            } catch (Throwable e)
            {
                throw new IllegalStateException("Failed to load home operations factory impl.", e);
            }
        }

        return _instance;
    }

    public HomeOperationsExt getHomeOperations(String oraHome) throws HomeOperationsException
    {
        return getHomeOperations(oraHome, null);
    }

    public HomeOperationsExt getHomeOperations(String oraHome, ClassLoader classLoader)
            throws HomeOperationsException
    {
        return getHomeOperations(oraHome, classLoader, false);
    }

    /**
     * Providers are tried in ServiceLoader discovery order and the first one whose isHomeSupported
     * returns true decides the result, so a later provider is never consulted even if that first
     * one returns null.
     */
    public HomeOperationsExt getHomeOperations(String oraHome, ClassLoader classLoader,
            boolean reload) throws HomeOperationsException
    {
        List<HomeOperationsServiceProvider> providers =
                getHomeOperationsServiceProviders(classLoader, reload);
        if ((providers == null) || providers.isEmpty())
        {
            throw new HomeOperationsProviderNotFoundException(
                    "Failed to locate a home operations service provider implementation.");
        }

        for (HomeOperationsServiceProvider provider : providers)
        {
            if (provider.isHomeSupported(oraHome))
            {
                HomeOperations homeOperations = provider.getHomeOperationsInstance(oraHome);
                if (homeOperations == null)
                {
                    throw new HomeOperationsException(
                            "The home operations instance obtained from the provider was null.");
                }
                else if (homeOperations instanceof HomeOperationsExt)
                {
                    return (HomeOperationsExt) homeOperations;
                }
                else
                {
                    // A provider may return a plain HomeOperations; it is wrapped so that callers
                    // always receive a HomeOperationsExt.
                    return new HomeOperationsShell(homeOperations);
                }
            }
        }

        // Reached only when the provider list is non-empty but none of them accepts the home; the
        // home string is included in the message.
        throw new HomeOperationsProviderNotFoundException("A home operations "
                + "service provider could not be found that supports the home: " + oraHome);
    }

    public CentralInventory getCentralInventory(String oraInstPtr) throws HomeOperationsException
    {
        return getCentralInventory(oraInstPtr, null, false);
    }

    public CentralInventory getCentralInventory(String oraInstPtr, ClassLoader classLoader,
            boolean reload) throws HomeOperationsException
    {
        List<HomeOperationsServiceProvider> providers =
                getHomeOperationsServiceProviders(classLoader, reload);
        if ((providers == null) || providers.isEmpty())
        {
            throw new HomeOperationsProviderNotFoundException(
                    "Failed to locate a home operations service provider implementation.");
        }

        // Always asks the first discovered provider, with no isHomeSupported check, so the result
        // depends on discovery order.
        return providers.get(0).getCentralInventoryInstance(oraInstPtr);
    }

    /**
     * When a cache exists and reload is false, the classLoader argument is ignored. The returned
     * list is the cached field itself, so a caller that changes it also changes later lookups.
     */
    public List<HomeOperationsServiceProvider> getHomeOperationsServiceProviders(
            ClassLoader classLoader, boolean reload)
    {
        if ((_homeOperationsServiceProviders == null) || reload)
        {
            // A reload replaces the list instead of appending to it, so repeated reloads do not
            // build up duplicate providers.
            _homeOperationsServiceProviders = new ArrayList<HomeOperationsServiceProvider>();

            ClassLoader loader = classLoader;
            if (loader == null)
            {
                loader = HomeOperationsFactory.class.getClassLoader();
            }
            ServiceLoader<HomeOperationsServiceProvider> serviceLoader =
                    ServiceLoader.load(HomeOperationsServiceProvider.class, loader);
            // Iterating the ServiceLoader creates every provider at once, rather than lazily per
            // lookup.
            for (HomeOperationsServiceProvider instance : serviceLoader)
            {
                _homeOperationsServiceProviders.add(instance);
            }
        }

        return _homeOperationsServiceProviders;
    }

    public ComponentInfo getComponentInfo(String name, String version)
    {
        return getComponentInfo(name, version, null);
    }

    /**
     * Forwards with a sort order of 0; the two-argument form also passes a null patch level.
     */
    public ComponentInfo getComponentInfo(String name, String version, String patchLevel)
    {
        return getComponentInfo(name, version, patchLevel, 0);
    }

    public abstract ComponentInfo getComponentInfo(String name, String version, String patchLevel,
            int sortOrder);

    public abstract VersionInfo getVersionInfo(String version, boolean withPrefix,
            boolean withFullPrefix);

    /**
     * File-based form kept for older callers; it forwards with a null applied date.
     */
    @Deprecated
    public PatchInfo getPatchInfo(final String patchId, final String patchUpi,
            final PatchSubType patchSubType,
            final Map<ComponentInfo, ComponentCheckResult> patchComponents,
            final Map<FileState, List<File>> affectedFiles, final boolean rollBack,
            final List<String> bugList, final String description, final List<String> preReqs,
            final List<Locale> languages, final List<String> supersededPatches)
    {
        return getPatchInfo(patchId, patchUpi, patchSubType, patchComponents, affectedFiles,
                rollBack, bugList, description, preReqs, languages, supersededPatches, null);
    }

    @Deprecated
    public PatchInfo getPatchInfo(final String patchId, final String patchUpi,
            final PatchSubType patchSubType,
            final Map<ComponentInfo, ComponentCheckResult> patchComponents,
            final Map<FileState, List<File>> affectedFiles, final boolean rollBack,
            final List<String> bugList, final String description, final List<String> preReqs,
            final List<Locale> languages, final List<String> supersededPatches,
            final Calendar appliedDate)
    {
        // Each argument goes to the matching setter on a builder from getPatchInfoBuilder, so the
        // subclass decides which PatchInfo type is built.
        return getPatchInfoBuilder().patchId(patchId).patchUpi(patchUpi)
                .patchSubType(patchSubType).patchComponents(patchComponents)
                .affectedFiles(affectedFiles).rollBack(rollBack).bugList(bugList)
                .description(description).preReqs(preReqs).languages(languages)
                .supersededPatches(supersededPatches).appliedDate(appliedDate).build();
    }

    /**
     * Path-based counterpart of the deprecated File form; it also forwards with a null applied
     * date.
     */
    public PatchInfo getPatchInfoWithPaths(final String patchId, final String patchUpi,
            final PatchSubType patchSubType,
            final Map<ComponentInfo, ComponentCheckResult> patchComponents,
            final Map<FileState, List<Path>> affectedPaths, final boolean rollBack,
            final List<String> bugList, final String description, final List<String> preReqs,
            final List<Locale> languages, final List<String> supersededPatches)
    {
        return getPatchInfoWithPaths(patchId, patchUpi, patchSubType, patchComponents,
                affectedPaths, rollBack, bugList, description, preReqs, languages,
                supersededPatches, null);
    }

    public PatchInfo getPatchInfoWithPaths(final String patchId, final String patchUpi,
            final PatchSubType patchSubType,
            final Map<ComponentInfo, ComponentCheckResult> patchComponents,
            final Map<FileState, List<Path>> affectedPaths, final boolean rollBack,
            final List<String> bugList, final String description, final List<String> preReqs,
            final List<Locale> languages, final List<String> supersededPatches,
            final Calendar appliedDate)
    {
        return getPatchInfoBuilder().patchId(patchId).patchUpi(patchUpi)
                .patchSubType(patchSubType).patchComponents(patchComponents)
                .affectedPaths(affectedPaths).rollBack(rollBack).bugList(bugList)
                .description(description).preReqs(preReqs).languages(languages)
                .supersededPatches(supersededPatches).appliedDate(appliedDate).build();
    }

    public abstract PatchInfo.Builder getPatchInfoBuilder();

    /**
     * Forwards with a sort order of 0.
     */
    public InventoryComponentInfo getInventoryComponentInfo(String name, String version,
            String patchLevel, InventoryComponentInfo.Action action)
    {
        return getInventoryComponentInfo(name, version, patchLevel, action, 0);
    }

    public abstract InventoryComponentInfo getInventoryComponentInfo(String name, String version,
            String patchLevel, InventoryComponentInfo.Action action, int sortOrder);
}
