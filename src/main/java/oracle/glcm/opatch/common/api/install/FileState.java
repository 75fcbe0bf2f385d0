package oracle.glcm.opatch.common.api.install;

/**
 * The state an affected file is listed under.
 */
public enum FileState
{
    /**
     * Keys of the affected-file maps; they keep the order in which states were first added.
     */
    NEW, MODIFIED, DELETED
}
