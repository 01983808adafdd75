/*
 * The HTTP methods a request can use.
 */
package com.valmefen.base.network.ok;

public enum  HttpType
{
    POST,PUT,DELETE,GET
}
