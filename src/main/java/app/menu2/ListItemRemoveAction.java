package app.menu2;

/**
 * Deferred action that forwards the stored position and holder to the adapter's addToCart when run
 * (the allergen dialog's go-ahead).
 */
public final class ListItemRemoveAction extends kotlin.jvm.internal.Lambda<kotlin.Unit>
    implements kotlin.jvm.functions.Function0<kotlin.Unit>
{

    public ListItemRemoveAction(UpSellingAdapter upsellingadapter, int i, UpSellingAdapter.UpSellingViewHolder upsellingviewholder)
    {
        super(0);
        owner = upsellingadapter;
        // The position is fixed when the action is created, not when it runs.
        position = i;
        item = upsellingviewholder;
    }

    @Override
    public kotlin.Unit invoke()
    {
        owner.addToCart(position, item);
        return kotlin.Unit.INSTANCE;
    }

    public final UpSellingAdapter owner;
    public final int position;
    public final UpSellingAdapter.UpSellingViewHolder item;
}
