package com.solraria.contidriveeurope.ui

// Screens of the catalogue web app
enum class Category {
    // Main Screens
    // Each constant maps to a navigation button id in CatalogueFragment.display. Its name is
    // stored in the fragment arguments.
    ARTICLE_SEARCH,
    VEHICLE_SEARCH,
    NEWS
}
