package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * An LSS work type.
 */
public class LssWorkTypeDto {
    public String id;
    public String name;
    public double equivalentValue;
}
