package inet.eservice.impexp;

import java.io.Serializable;

/**
 * Obiekt opisujący relację (wiązanie) obiektu ewidencyjnego z innym obiektem.
 * Obiekt źródłowy i jego kod uzupełnia metoda <b>MapObject.addRelData()</b>.
 */
public class RelData implements Serializable {

  private static final long serialVersionUID = -3410825370264115847L;

  /**
   * Identyfikator relacji w bazie danych.
   */
  public int id = 0;

  /**
   * Identyfikator powiązania kodu z definicją relacji.
   */
  public int codeRelationId = 0;

  /**
   * Identyfikator obiektu źródłowego w bazie danych.
   */
  public int sourceObjectId = 0;

  /**
   * Identyfikator obiektu docelowego w bazie danych.
   */
  public int targetObjectId = 0;

  /**
   * Nazwa kodu obiektu źródłowego.
   */
  public String codeName = null;

  /**
   * Nazwa relacji.
   */
  public String relationName = null;

  /**
   * Identyfikator zewnętrzny obiektu źródłowego.
   */
  public String sourceObjectExtId = null;

  /**
   * Identyfikator zewnętrzny obiektu docelowego.
   */
  public String targetObjectExtId = null;

  public RelData() {
  }

  public RelData(String relationName, String targetObjectExtId) {
    this.relationName = relationName;
    this.targetObjectExtId = targetObjectExtId;
  }

  @Override
  public String toString() {
    return this.getClass().getSimpleName() + "[codeName=" + codeName + "; relationName=" + relationName
        + "; sourceObjectExtId=" + sourceObjectExtId + "; targetObjectExtId=" + targetObjectExtId + "]";
  }
}
