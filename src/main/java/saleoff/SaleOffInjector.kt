package saleoff

/**
 * What the second sale screen's Hilt component is: IapSaleOff2Fragment casts its generated
 * component to this on attach. The screen has nothing to inject, so it has no members.
 */
interface SaleOffInjector
