/*
 * Supplies the default value objects behind the factory. Each method constructs a new impl object
 * from its arguments unchanged, with no caching or validation. The factory tests expect
 * HomeOperationsFactory.getInstance() to return this type.
 */
package oracle.glcm.opatch.common.impl.install;

import oracle.glcm.opatch.common.api.install.ComponentInfo;
import oracle.glcm.opatch.common.api.install.HomeOperationsFactory;
import oracle.glcm.opatch.common.api.install.InventoryComponentInfo;
import oracle.glcm.opatch.common.api.install.PatchInfo;
import oracle.glcm.opatch.common.api.install.VersionInfo;

/**
 * The factory that HomeOperationsFactory loads by default.
 */
public class HomeOperationsFactoryImpl extends HomeOperationsFactory
{
    public ComponentInfo getComponentInfo(String name, String version, String patchLevel,
            int sortOrder)
    {
        return new ComponentInfoImpl(name, version, patchLevel, sortOrder);
    }

    public VersionInfo getVersionInfo(String version, boolean withPrefix, boolean withFullPrefix)
    {
        return new VersionInfoImpl(version, withPrefix, withFullPrefix);
    }

    public PatchInfo.Builder getPatchInfoBuilder()
    {
        // Returns a fresh builder on each call, because a builder mutates one PatchInfoImpl of its
        // own and must not be shared between patches.
        return new PatchInfoImpl.Builder();
    }

    public InventoryComponentInfo getInventoryComponentInfo(String name, String version,
            String patchLevel, InventoryComponentInfo.Action action, int sortOrder)
    {
        return new InventoryComponentInfoImpl(name, version, patchLevel, action, sortOrder);
    }
}
