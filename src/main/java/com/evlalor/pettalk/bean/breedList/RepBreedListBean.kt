/*
 * Breed list reply carrying a list of ids, a list of names and a tag.
 */
package com.evlalor.pettalk.bean.breedList

data class RepBreedListBean(
    val id_list: List<String>,
    val name_list: List<String>,
    val tag: String
)
