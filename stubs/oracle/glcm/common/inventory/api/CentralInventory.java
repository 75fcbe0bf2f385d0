/*
 * Stand-in for the central inventory type of the inventory library, which no registry serves.
 * No member of it is called here, so it has none.
 */
package oracle.glcm.common.inventory.api;

public interface CentralInventory
{
}
