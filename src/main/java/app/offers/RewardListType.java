/*
 * Gson type token for reading a JSON array into ArrayList<Reward>.
 */
package app.offers;

import com.pririnex.daldazo.models.offer.Reward;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class RewardListType extends TypeToken<ArrayList<Reward>> { }
