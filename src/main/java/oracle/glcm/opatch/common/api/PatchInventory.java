/*
 * A read-only view of one patch's descriptive metadata. The top-level getters return scalar
 * values, lists and nested records, and the nested interfaces group related details (components,
 * bugs, platforms, prerequisites, products and so on) into small getter-only types. The interface
 * holds no behaviour, so any state or validation lives in whichever class implements it.
 */
package oracle.glcm.opatch.common.api;

import java.util.Calendar;
import java.util.List;

public interface PatchInventory
{
  public String getPatchId();

  public String getPatchUpid();

  public List<Component> getComponents();

  /**
   * Unlike getComponents, which returns a flat list, this returns a list of component lists.
   */
  public List<List<Component>> getAtLeastOneComponents();

  public String getPatchDescription();

  public String getOpackVersion();

  public String getBundleDescription();

  public String getMinOpatchVersion();

  /**
   * The return type is the Boolean wrapper rather than boolean, so a caller that unboxes it
   * directly should allow for a null value; the same holds for every Boolean getter here.
   */
  public Boolean getCannotAutoRollback();

  public Boolean getNotRollbackable();

  public Calendar getDateOfPatch();

  public String getUniqueTag();
  
  public List<Bug> getBugs();

  public List<OsPlatform> getOsPlatforms();

  public List<Executable> getExecutables();

  public Boolean getInstanceShutdown();

  public String getInstanceShutdownMessage();

  public Boolean getOnlineRacInstallable();

  public Boolean getRunAsRoot();

  public Boolean getSqlMigrate();

  public List<Prereq> getWlsPrereqOneoffs();

  public List<Prereq> getPrereqOneoffs();

  public List<Prereq> getCoreqOneoffs();

  public List<Prereq> getOverlayOneoffs();

  public String getPatchType();

  /**
   * The subtype is a typed value, while getPatchType returns a plain String.
   */
  public PatchSubType getPatchSubType();

  public String getPatchLanguage();

  public ProductFamily getProductFamily();

  public String getPatchModel();

  public Boolean getAuto();

  public Boolean getExitIfPrescriptError();

  public Boolean getTranslatable();

  public List<Application> getApplicationShutdownList();

  public String getApplicableProduct();

  public List<Product> getProducts();

  public List<Automation> getAutomations();

  public List<SystemComponent> getSystemComponentList();

  public String getConstituentPatchId();

  public Boolean getFMWRolling();
  
  public Boolean getFMWFeatureBearing();

  public Boolean getSqlPatch();

  public String getSqlPatchDatabaseStartupMode();

  public Fvalue getFvalue();

  public Boolean getDeleteOldDirectory();

  public List<ApplicationDir> getAppDirs();

  public PatchCharacteristics getPatchChara();
  
  public Boolean getStrsubsPropertyFile();

  public Boolean getOJVM();

  public Boolean getRHP();

  /**
   * Each component carries a name, a version and a patch level; isRequired uses the Boolean
   * wrapper, so it may be null like the other Boolean getters.
   */
  public static interface Component
  {
    public String getName();

    public String getVersion();

    public String getPatchLevel();

    public Boolean isRequired();

    public String getOptString();
  }

  public static interface ProductFamily
  {
    public String getValue();

    public List<String> getSubProducts();
  }

  public static interface OsPlatform
  {
    public String getName();

    public String getId();
  }

  public static interface Bug
  {
    public String getNumber();

    public String getDescription();
  }

  public static interface Executable
  {
    public String getPath();
  }

  public static interface Prereq
  {
    public String getOneoffId();

    public String getOption();
  }

  public static interface Product
  {
    public String getName();

    public List<String> getVersions();
  }

  public static interface Application
  {
    public String getName();

    public String getVersion();
  }

  public static interface Automation
  {
    public String getFileName();
  }

  public static interface SystemComponent
  {
    public String getName();

    public String getVersion();

    public Boolean getShutDown();
  }

  /**
   * Carries its own getMinOpatchVersion, separate from the patch-level getMinOpatchVersion on the
   * outer interface.
   */
  public static interface Fvalue
  {
    public String getFunction();

    public String getMinOpatchVersion();

    public String getValue();
  }

  public static interface ApplicationDir
  {
    public String getPath();
  }

  /**
   * Wraps a single ContentType, reached from the patch through getPatchChara.
   */
  public static interface PatchCharacteristics
  {
    public ContentType getContentType();
  }
}
