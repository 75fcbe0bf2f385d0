/*
 * Holds a component's name, version, patch level and sort order in final fields, exactly as passed
 * in. Nothing is checked, so a null name or level comes back as null. InventoryComponentInfoImpl
 * extends it with mutable file, backup and action state.
 */
package oracle.glcm.opatch.common.impl.install;

import oracle.glcm.opatch.common.api.install.ComponentInfo;

public class ComponentInfoImpl implements ComponentInfo
{
    private final String _name;

    private final String _version;

    private final String _patchLevel;

    private final int _sortOrder;

    public ComponentInfoImpl(String name, String version, String patchLevel, int sortOrder)
    {
        _name = name;
        _version = version;
        _patchLevel = patchLevel;
        _sortOrder = sortOrder;
    }

    public String getName()
    {
        return _name;
    }

    public String getVersion()
    {
        return _version;
    }

    public String getPatchLevel()
    {
        return _patchLevel;
    }

    public int getSortOrder()
    {
        return _sortOrder;
    }
}
