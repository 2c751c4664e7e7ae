package com.sf.maintain.bean;

import java.util.Objects;

/**
 * One cargo type the cabin may carry: id, name and whether it is chosen. Two beans are equal when
 * id and name are, whatever their checked state.
 */
public class CargoTypesAllBean {
    public String id;
    public String value;
    public boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CargoTypesAllBean)) return false;
        CargoTypesAllBean other = (CargoTypesAllBean) o;
        return Objects.equals(id, other.id) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, value);
    }
}
