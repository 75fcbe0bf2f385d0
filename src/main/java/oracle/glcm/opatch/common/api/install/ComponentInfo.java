package oracle.glcm.opatch.common.api.install;

/**
 * A component named by name, version and patch level, with its place in a sort.
 */
public interface ComponentInfo
{
    public String getName();

    public String getVersion();

    public String getPatchLevel();

    /**
     * The two-argument getComponentInfo gives 0 here, per the factory test.
     */
    public int getSortOrder();
}
