/*
 * Redeclares getPatchFilePaths from PatchComponentInfo and adds no members of its own.
 */
package oracle.glcm.opatch.common.api.install;

import java.nio.file.Path;
import java.util.Map;

public interface PatchComponentInfoExt extends PatchComponentInfo
{
    @Override
    public Map<Path, Path> getPatchFilePaths();
}
