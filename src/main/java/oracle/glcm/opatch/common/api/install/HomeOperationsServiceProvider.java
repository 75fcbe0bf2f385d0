package oracle.glcm.opatch.common.api.install;

import oracle.glcm.common.inventory.api.CentralInventory;

/**
 * Supplies home operations and the central inventory; implementations are registered through
 * META-INF/services by the library's caller.
 */
public interface HomeOperationsServiceProvider
{
    /**
     * The first registered provider answering true serves the home; if it returns null, there is
     * no fallback.
     */
    public boolean isHomeSupported(String oraHome);

    public HomeOperations getHomeOperationsInstance(String oraHome) throws HomeOperationsException;

    public CentralInventory getCentralInventoryInstance(String oraInstPtr)
            throws HomeOperationsException;
}
