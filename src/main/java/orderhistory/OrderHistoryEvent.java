/*
 * Defines the one-off messages that flow from the order-history list to OrderHistoryObserver.
 * Kinds without data are exposed as shared INSTANCE singletons, while CancelOrder, ShowError,
 * ShowFailure and ShowErrorMessage carry strings. The observer tells kinds apart with instanceof,
 * so a freshly built Reload acts exactly like Reload.INSTANCE. OrderHistoryObserver acts only on
 * Reload, CancelOrder and ShowError; the other kinds pass its checks with no effect.
 */
package orderhistory;

import kotlin.jvm.internal.Intrinsics;

public abstract class OrderHistoryEvent<R> {
    public OrderHistoryEvent() {
    }

    /**
     * The marker argument is ignored; each subclass reaches the base through this overload by
     * passing null.
     */
    public OrderHistoryEvent(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Reload extends OrderHistoryEvent {
        public static final OrderHistoryEvent.Reload INSTANCE = new OrderHistoryEvent.Reload();

        public Reload() {
            super(null);
        }
    }

    public static final class Dismiss extends OrderHistoryEvent {
        public static final OrderHistoryEvent.Dismiss INSTANCE = new OrderHistoryEvent.Dismiss();

        public Dismiss() {
            super(null);
        }
    }

    public static final class Refresh extends OrderHistoryEvent {
        public static final OrderHistoryEvent.Refresh INSTANCE = new OrderHistoryEvent.Refresh();

        public Refresh() {
            super(null);
        }
    }

    public static final class ClearSearch extends OrderHistoryEvent {
        public static final OrderHistoryEvent.ClearSearch INSTANCE = new OrderHistoryEvent.ClearSearch();

        public ClearSearch() {
            super(null);
        }
    }

    public static final class Retry extends OrderHistoryEvent {
        public static final OrderHistoryEvent.Retry INSTANCE = new OrderHistoryEvent.Retry();

        public Retry() {
            super(null);
        }
    }

    public static final class CancelOrder extends OrderHistoryEvent {
        /**
         * Passed unchanged to callCancelOrderApi or showCancelReasonDialog by
         * OrderHistoryObserver; null is refused at construction.
         */
        public final String orderId;

        public CancelOrder(String orderId) {
            super(null);
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            this.orderId = orderId;
        }
    }

    public static final class ShowError extends OrderHistoryEvent {
        public final String title;
        public final String message;

        /**
         * Unlike the other string-carrying events, title and message are stored without passing
         * through j_2.e, so either may be null.
         */
        public ShowError(String title, String message) {
            super(null);
            this.title = title;
            this.message = message;
        }
    }

    public static final class ShowFailure extends OrderHistoryEvent {
        public final String errorMessage;

        /**
         * Both single-message events reject a null message at construction, unlike ShowError.
         */
        public ShowFailure(String errorMessage) {
            super(null);
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            this.errorMessage = errorMessage;
        }
    }

    public static final class ShowErrorMessage extends OrderHistoryEvent {
        public final String errorMessage;

        public ShowErrorMessage(String errorMessage) {
            super(null);
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            this.errorMessage = errorMessage;
        }
    }
}
