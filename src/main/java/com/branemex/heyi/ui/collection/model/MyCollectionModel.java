/*
 * Empty Model for the collection tab host; it declares no calls of its own.
 */
package com.branemex.heyi.ui.collection.model;

import com.branemex.heyi.ui.collection.contract.MyCollectionContract;

public class MyCollectionModel implements MyCollectionContract.Model{
}
