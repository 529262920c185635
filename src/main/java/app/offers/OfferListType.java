/*
 * Gson type token for reading a JSON array into ArrayList<Offer>.
 */
package app.offers;

import com.pririnex.daldazo.models.offer.Offer;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class OfferListType extends TypeToken<ArrayList<Offer>> { }
