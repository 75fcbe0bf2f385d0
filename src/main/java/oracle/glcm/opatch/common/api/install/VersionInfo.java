package oracle.glcm.opatch.common.api.install;

/**
 * A version string and whether it carries a prefix or the full prefix.
 */
public interface VersionInfo
{
    /**
     * VersionInfoImpl returns the string exactly as given; nothing parses it.
     */
    public String getVersion();

    public boolean isWithPrefix();

    public boolean isWithFullPrefix();
}
