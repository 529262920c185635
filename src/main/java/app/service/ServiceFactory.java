/*
 * Gives the base factory a fresh ServiceImpl as its ServiceApi on each call.
 */
package app.service;

import serviceapi.ServiceApi;

import servicebase.BaseServiceFactory;

import serviceimpl.ServiceImpl;

public class ServiceFactory extends BaseServiceFactory {
    @Override
    public ServiceApi createService() {
        return new ServiceImpl();
    }
}
