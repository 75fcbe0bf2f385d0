/*
 * Two patch kinds: ONE_OFF, as the example builds, or BUNDLE.
 */
package oracle.glcm.opatch.common.api;

public enum PatchSubType
{
    ONE_OFF, BUNDLE
}
