package db;

/** Week count and meals-per-week choices of the plan at position. */
public interface SubscriptionChangeListener {
    void onWeekSelected(int selectedWeek, int position);

    void onMealsPerWeekSelected(int selectedCount, int position);
}
