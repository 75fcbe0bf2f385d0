/*
 * Lists the content kinds BINARY and SQL as enum constants.
 */
package oracle.glcm.opatch.common.api;

public enum ContentType
{
    BINARY, SQL
}
