/*
 * Adds to component info a mapping of patch files, exposed as deprecated File pairs and as Path
 * pairs.
 */
package oracle.glcm.opatch.common.api.install;

import java.io.File;
import java.nio.file.Path;
import java.util.Map;

public interface PatchComponentInfo extends ComponentInfo
{
    @Deprecated
    public Map<File, File> getPatchFiles();

    public Map<Path, Path> getPatchFilePaths();
}
