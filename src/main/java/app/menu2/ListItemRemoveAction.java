package app.menu2;

/**
 * Deferred action that forwards the stored position and holder to handleItemClick when run.
 */
public final class ListItemRemoveAction extends gc.k_2
    implements fc.a_2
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
    public Object b()
    {
        owner.handleItemClick(position, item);
        return wb.j_2.a;
    }

    public final UpSellingAdapter owner;
    public final int position;
    public final UpSellingAdapter.UpSellingViewHolder item;
}
