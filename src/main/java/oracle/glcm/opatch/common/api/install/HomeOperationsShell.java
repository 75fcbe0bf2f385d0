package oracle.glcm.opatch.common.api.install;

/**
 * Presents a plain HomeOperations from a provider as a HomeOperationsExt.
 */
public class HomeOperationsShell implements HomeOperationsExt
{
    private final HomeOperations _homeOperations;

    /**
     * Lets a provider's plain instance be handed out wherever HomeOperationsExt is expected.
     */
    public HomeOperationsShell(HomeOperations homeOperations)
    {
        _homeOperations = homeOperations;
    }
}
