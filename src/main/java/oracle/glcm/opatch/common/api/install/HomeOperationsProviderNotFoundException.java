/*
 * HomeOperationsException subtype raised when no registered provider handles a request.
 */
package oracle.glcm.opatch.common.api.install;

public class HomeOperationsProviderNotFoundException extends HomeOperationsException
{
    public HomeOperationsProviderNotFoundException(String message)
    {
        super(message);
    }
}
