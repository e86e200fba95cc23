/*
 * Mutable holder for a named value with its placement (position, rounding, justification code,
 * height, reference point) and a status code, all exposed as public fields.
 */
package inet.eservice.impexp;

public class Description {

  /**
   * Nazwa
   */
  public String name = null;
  
  /**
   * Wartość
   */
  public String value = null;

  /**
   * Właściwość x 
   */
  public double x = 0;
  
  /**
   * Właściwość y
   */
  public double y = 0;
  
  /**
   * Właściwość round 
   */
  public double round = 0;

  /**
   * Właściwość justify
   */
  public int justify = 8;
  
  /**
   * Właściwość height 
   */
  public double height = 0;
  
  /**
   * Właściwość x0 
   */
  public double x0 = 0;
  
  /**
   * Właściwość y0 
   */
  public double y0 = 0;
  
  /**
   * Właściwość status 
   */
  public int status = 0;

  /**
   * The field initializers run first and are then overwritten here, so their defaults only matter
   * through the matching values the no-argument constructor passes.
   */
  public Description(String name, String value, double x, double y, double round,
      int justify, double height, double x0, double y0, int status) {
    this.name = name;
    this.value = value;
    this.x = x;
    this.y = y;
    this.round = round;
    this.justify = justify;
    this.height = height;
    this.x0 = x0;
    this.y0 = y0;
    this.status = status;
  }

  /**
   * Delegates with null name and value, zero numbers and justify 8, the same values as the field
   * defaults.
   */
  public Description() {
    this(null, null, 0, 0, 0, 8, 0, 0, 0, 0);
  }

}
