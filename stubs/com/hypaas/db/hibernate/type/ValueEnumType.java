package com.hypaas.db.hibernate.type;

import java.util.Properties;

import org.hibernate.type.EnumType;

/**
 * Stand-in for the platform's enum column type, which no registry serves. Stores each enum
 * constant by its name and reads the same constant back, handing the work on to Hibernate's
 * EnumType.
 */
public class ValueEnumType<T extends Enum<T>> extends EnumType<T> {

    @Override
    public void setParameterValues(Properties parameters) {
        // EnumType takes the enum class and ordinal storage from the annotation reader when it is
        // given one, so it is swapped for the plain enum class name before NAMED is set.
        ParameterType reader = (ParameterType) parameters.remove(PARAMETER_TYPE);
        if (reader != null) {
            parameters.put(ENUM, reader.getReturnedClass().getName());
        }
        parameters.put(NAMED, "true");
        super.setParameterValues(parameters);
    }
}
