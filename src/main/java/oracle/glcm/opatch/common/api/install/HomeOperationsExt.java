/*
 * Extended HomeOperations; the factory tests expect such instances returned unwrapped.
 */
package oracle.glcm.opatch.common.api.install;

public interface HomeOperationsExt extends HomeOperations
{
}
