/*
 * Describes one subscription choice: the allowed week counts and meals-per-week values, a per-meal
 * price, a date window, excluded days and dates, and optional discounts.
 */
package com.pririnex.daldazo.models.subscription

data class SubscriptionOption(
    val id: String,
    val label: String,
    val description: String?,
    val default_week: Int?,
    val default_meals_per_week: Int?,
    val weeks: ArrayList<Int>,
    val meals_per_week: ArrayList<Int>,
    val per_meal_price: Double,
    val start_date: String,
    val end_date: String,
    val exclude_days: ArrayList<String>,
    val exclude_dates: ArrayList<String>,
    val img: String,
    var selectedWeek: Int?,
    var selectedMealsPerWeek: Int?,
    val discounts: ArrayList<SubscriptionDiscount>?,
    var offerDiscount: SubscriptionOffersResponse?,
    var selectedDiscount: SubscriptionDiscount?
)
