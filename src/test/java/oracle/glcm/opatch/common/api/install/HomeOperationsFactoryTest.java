/*
 * Tests how the one factory from getInstance chooses among the registered providers, which are
 * FirstProvider and then SecondProvider in that order. The provider list the factory caches is
 * shared by all tests. Each test that reloads with NO_REGISTRATION therefore reloads again in a
 * finally block, so later tests still see both providers.
 */
package oracle.glcm.opatch.common.api.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import oracle.glcm.common.inventory.api.CentralInventory;
import oracle.glcm.opatch.common.impl.install.HomeOperationsFactoryImpl;

public class HomeOperationsFactoryTest
{
    private static final HomeOperationsExt EXT = new HomeOperationsExt()
    {
    };

    private static final CentralInventory INVENTORY = new CentralInventory()
    {
    };

    /**
     * Has no URLs and a null parent, so this loader reaches only bootstrap classes and finds no
     * provider registrations; reloading through it yields an empty provider list.
     */
    private static final ClassLoader NO_REGISTRATION = new URLClassLoader(new URL[0], null);

    private final HomeOperationsFactory _factory = HomeOperationsFactory.getInstance();

    public static class FirstProvider implements HomeOperationsServiceProvider
    {
        /**
         * Claims only two homes: "ext" gets a HomeOperationsExt and "null" gets null, so one
         * provider covers both of those factory outcomes.
         */
        public boolean isHomeSupported(String oraHome)
        {
            return oraHome.equals("ext") || oraHome.equals("null");
        }

        public HomeOperations getHomeOperationsInstance(String oraHome)
        {
            return oraHome.equals("ext") ? EXT : null;
        }

        public CentralInventory getCentralInventoryInstance(String oraInstPtr)
        {
            return INVENTORY;
        }
    }

    public static class SecondProvider implements HomeOperationsServiceProvider
    {
        public boolean isHomeSupported(String oraHome)
        {
            return !oraHome.equals("other");
        }

        public HomeOperations getHomeOperationsInstance(String oraHome)
        {
            return new HomeOperations()
            {
            };
        }

        public CentralInventory getCentralInventoryInstance(String oraInstPtr)
        {
            return null;
        }
    }

    @Test
    public void getInstanceKeepsTheDefaultFactory()
    {
        assertTrue(_factory instanceof HomeOperationsFactoryImpl);
        assertSame(_factory, HomeOperationsFactory.getInstance(NO_REGISTRATION));
    }

    @Test
    public void getHomeOperationsUsesFirstSupportingProvider() throws Exception
    {
        assertSame(EXT, _factory.getHomeOperations("ext"));
        // FirstProvider declines "plain", so SecondProvider answers with a plain HomeOperations,
        // which the factory is expected to wrap in HomeOperationsShell. "ext" came back unwrapped
        // because EXT already is a HomeOperationsExt.
        assertTrue(_factory.getHomeOperations("plain") instanceof HomeOperationsShell);

        HomeOperationsException nullInstance = assertThrows(HomeOperationsException.class,
                () -> _factory.getHomeOperations("null"));
        // Checks the exact class: a supporting provider that returns null must raise the base
        // exception, not the not-found subtype, and must not fall through to SecondProvider, which
        // would have answered.
        assertEquals(HomeOperationsException.class, nullInstance.getClass());
        HomeOperationsException unsupported = assertThrows(
                HomeOperationsProviderNotFoundException.class,
                () -> _factory.getHomeOperations("other"));
        assertTrue(unsupported.getMessage().endsWith(": other"));
        assertNotFoundWithoutRegistration(
                () -> _factory.getHomeOperations("ext", NO_REGISTRATION, true));
    }

    @Test
    public void getCentralInventoryUsesFirstProvider() throws Exception
    {
        // FirstProvider answers any pointer and SecondProvider returns null, so getting INVENTORY
        // back shows that the first provider is used.
        assertSame(INVENTORY, _factory.getCentralInventory("/etc/oraInst.loc"));
        assertNotFoundWithoutRegistration(
                () -> _factory.getCentralInventory("ptr", NO_REGISTRATION, true));
    }

    private void assertNotFoundWithoutRegistration(ThrowingRunnable call)
    {
        try
        {
            assertThrows(HomeOperationsProviderNotFoundException.class, call);
        } finally
        {
            _factory.getHomeOperationsServiceProviders(null, true);
        }
    }

    @Test
    public void serviceProvidersAreCachedUntilReload()
    {
        List<HomeOperationsServiceProvider> cached =
                _factory.getHomeOperationsServiceProviders(null, false);
        // Without a reload the loader argument is ignored, and the cached list object itself comes
        // back.
        assertSame(cached, _factory.getHomeOperationsServiceProviders(NO_REGISTRATION, false));
        try
        {
            assertTrue(_factory.getHomeOperationsServiceProviders(NO_REGISTRATION, true).isEmpty());
            // The old list still holds both providers after the reload, so a reload builds a new
            // list instead of clearing the cached one.
            assertEquals(2, cached.size());
            assertTrue(cached.get(0) instanceof FirstProvider);
        } finally
        {
            _factory.getHomeOperationsServiceProviders(null, true);
        }
    }
}
