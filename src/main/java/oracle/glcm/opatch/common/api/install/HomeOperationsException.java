/*
 * Checked failure of a home-operations lookup, built from a message alone.
 */
package oracle.glcm.opatch.common.api.install;

public class HomeOperationsException extends Exception
{
    public HomeOperationsException(String message)
    {
        super(message);
    }
}
