package inet.eservice.impexp;

import java.io.Serializable;

/**
 * Wierzchołek obiektu ewidencyjnego. Status ma bity jak stałe
 * klasy inet.eservice.extimp.Vertex (wiersz B pliku TANGO).
 */
public class Vertex implements Serializable {

  private static final long serialVersionUID = 5581027765617356092L;

  public double x = 0;

  public double y = 0;

  public double h = 0;

  public int status = 0;

  public Vertex(double x, double y) {
    this(x, y, 0, 0);
  }

  public Vertex(double x, double y, double h, int status) {
    this.x = x;
    this.y = y;
    this.h = h;
    this.status = status;
  }

  @Override
  public String toString() {
    return "x=" + x + " y=" + y + " h=" + h + " status=" + status;
  }
}
