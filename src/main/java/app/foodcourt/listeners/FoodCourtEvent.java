/*
 * Closed set of events the food court screen reacts to. NoOp and Dismiss carry no data and are
 * used through their INSTANCE singletons. BookedDynamicSlot and ShowErrorMessage each wrap one
 * payload and compare by it, so two events with equal contents are equal.
 */
package app.foodcourt.listeners;

import com.pririnex.daldazo.models.foodcourt.BookDynamicSlotResponse;

import java.util.Objects;

public abstract class FoodCourtEvent {
    public FoodCourtEvent() {}

    public static final class NoOp extends FoodCourtEvent {
        /**
         * Shared instance. The public constructor still allows other instances, and these compare
         * by identity because equals is not overridden.
         */
        public static final NoOp INSTANCE = new NoOp();

        public NoOp() {
            super();
        }
    }

    public static final class Dismiss extends FoodCourtEvent {
        public static final Dismiss INSTANCE = new Dismiss();

        public Dismiss() {
            super();
        }
    }

    public static final class BookedDynamicSlot extends FoodCourtEvent {
        public final BookDynamicSlotResponse response;

        public BookedDynamicSlot(BookDynamicSlotResponse response) {
            super();
            this.response = response;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BookedDynamicSlot)) {
                return false;
            }
            BookedDynamicSlot slot = (BookedDynamicSlot) other;
            // Null-tolerant comparison: two events that both hold a null response are equal.
            return Objects.equals(response, slot.response);
        }

        @Override
        public int hashCode() {
            // Unlike equals, this throws NullPointerException when response is null.
            return response.hashCode();
        }

        @Override
        public String toString() {
            return "BookedDynamicSlot(response=" + response + ')';
        }
    }

    public static final class ShowErrorMessage extends FoodCourtEvent {
        public final String message;

        public ShowErrorMessage(String message) {
            super();
            this.message = message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowErrorMessage)) {
                return false;
            }
            ShowErrorMessage error = (ShowErrorMessage) other;
            // Null-tolerant, like BookedDynamicSlot.equals.
            return Objects.equals(message, error.message);
        }

        @Override
        public int hashCode() {
            // Throws NullPointerException for a null message, although equals accepts null.
            return message.hashCode();
        }

        @Override
        public String toString() {
            return "ShowErrorMessage(message=" + message + ')';
        }
    }
}
