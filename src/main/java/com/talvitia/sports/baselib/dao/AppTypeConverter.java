package com.talvitia.sports.baselib.dao;

/**
 * Holds no converters, so it is not registered on AppDatabase (Room rejects a registered converter
 * class without converter methods) and entity fields must use types Room supports.
 */
public class AppTypeConverter {
}
