package oracle.glcm.opatch.common.api;

/**
 * Outcome of checking one patch component against a home.
 */
public enum ComponentCheckResult
{
    /**
     * Values of the per-component map passed as patchComponents to PatchInfo.
     */
    INSTALLED, NOT_INSTALLED, VERSION_MISMATCH
}
