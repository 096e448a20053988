package com.talvitia.sports.baselib.dao;

/**
 * Registered on AppDatabase but holds no converters, so entity fields must use types Room
 * supports.
 */
public class AppTypeConverter {
}
