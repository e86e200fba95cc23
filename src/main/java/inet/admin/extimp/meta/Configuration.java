/*
 * Holds a configuration name, a description and an integer scale, all printed by toString.
 */
package inet.admin.extimp.meta;

public class Configuration {
    public String name, desc;
    public int scale;

    public Configuration(String name, String desc, int scale) {
        this.name = name;
        this.desc = desc;
        this.scale = scale;
    }


    public String toString() {
        return "name="+name+" desc="+desc+" scale="+scale;
    }
}
