package com.pelretec.ui.adapter;

/**
 * Starts with no rows; collected schools are supplied later. Rows show and open as FindUniversityAdapter's
 * (a collected school has the same record type as a found one).
 */
public class SchoolsAdapter extends FindUniversityAdapter {
}
