package oracle.glcm.opatch.common.api.install;

/**
 * Operations on one installed home, as handed out by a service provider.
 */
public interface HomeOperations
{
}
