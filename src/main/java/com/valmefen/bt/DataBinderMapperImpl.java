package com.valmefen.bt;

/**
 * This module has no binding layouts either: the same empty mapper as the beans module's.
 */
public class DataBinderMapperImpl extends com.valmefen.beans.DataBinderMapperImpl {
}
