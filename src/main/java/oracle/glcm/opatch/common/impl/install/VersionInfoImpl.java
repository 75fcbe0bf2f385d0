/*
 * Holds a version string and two prefix flags in final fields, returned exactly as given. The two
 * flags are independent, since nothing checks that a full prefix implies a prefix.
 */
package oracle.glcm.opatch.common.impl.install;

import oracle.glcm.opatch.common.api.install.VersionInfo;

public class VersionInfoImpl implements VersionInfo
{
    private final String _version;

    private final boolean _withPrefix;

    private final boolean _withFullPrefix;

    public VersionInfoImpl(String version, boolean withPrefix, boolean withFullPrefix)
    {
        _version = version;
        _withPrefix = withPrefix;
        _withFullPrefix = withFullPrefix;
    }

    public String getVersion()
    {
        return _version;
    }

    public boolean isWithPrefix()
    {
        return _withPrefix;
    }

    public boolean isWithFullPrefix()
    {
        return _withFullPrefix;
    }
}
