/*
 * Wraps a FoodMenuAdapter and one of its FoodViewHolders as a no-argument Kotlin function.
 * Invoking it passes the holder's absolute adapter position, read at call time, and the holder
 * itself to FoodMenuAdapter.onAddToCartClick.
 */
package app.menu2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterPositionAction extends Lambda<Unit> implements Function0<Unit> {
    public final FoodMenuAdapter adapter;
    public final FoodMenuAdapter.FoodViewHolder holder;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        FoodMenuAdapter foodMenuAdapter = this.adapter;
        FoodMenuAdapter.FoodViewHolder foodViewHolder = this.holder;
        FoodMenuAdapter.onAddToCartClick(foodMenuAdapter, foodViewHolder.getAbsoluteAdapterPosition(), foodViewHolder);
        return Unit.INSTANCE;
    }

    public AdapterPositionAction(FoodMenuAdapter foodMenuAdapter, FoodMenuAdapter.FoodViewHolder foodViewHolder) {
        // Arity 0 matches Function0.
        super(0);
        this.adapter = foodMenuAdapter;
        this.holder = foodViewHolder;
    }
}
