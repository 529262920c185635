/*
 * Read-only holder for an order's currency and two optional flow strings. Nothing in the class
 * assigns its fields, so an instance made with the default constructor returns null from all three
 * getters.
 */
package com.pririnex.daldazo.models.ordersandslots;

import com.pririnex.daldazo.models.location.Currency;

import org.jetbrains.annotations.Nullable;

    public final class OrderExtras {
        @Nullable
        private Currency currency;
        @Nullable
        private String flow_extras;
        @Nullable
        private String flowid;

        @Nullable
        public final Currency getCurrency() {
            return this.currency;
        }

        @Nullable
        public final String getFlow_extras() {
            return this.flow_extras;
        }

        @Nullable
        public final String getFlowid() {
            return this.flowid;
        }
    }
